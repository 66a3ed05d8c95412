/*
 * Wraps a key template and derives from it the output prefix, the id requirement, and the
 * parameters paired with the prefix type.
 */
package unnamed;

public final class KeyHandleWrapper extends KeyBase {
  public final KeyTemplate keyTemplate;

  public KeyHandleWrapper(KeyTemplate template) {
    super(3);
    this.keyTemplate = template;
  }

  public final Prefix toOutputPrefix() {
    PrefixType type = this.keyTemplate.prefixType;
    Integer id = this.keyTemplate.idRequirement;
    Prefix prefix;
    // RAW gives an empty prefix, and STANDARD and both LEGACY types build one from the id
    // requirement. Any other type goes to StringBuilderHelper.fail and yields null if that
    // returns.
    if (type == PrefixType.RAW) {
      prefix = Prefix.of(new byte[0]);
    } else if (type == PrefixType.STANDARD) {
      prefix = Prefixes.standard(id);
    } else if (type == PrefixType.LEGACY || type == PrefixType.LEGACY_COMPAT) {
      prefix = Prefixes.legacy(id);
    } else {
      StringBuilderHelper.fail("Unknown output prefix type");
      prefix = null;
    }
    return prefix;
  }

  @Override
  public final Integer getIdRequirement() {
    return this.keyTemplate.idRequirement;
  }

  @Override
  public final FeatureFlag getKeyFactory() {
    return new PrefixedParameters(this.keyTemplate.params, this.keyTemplate.prefixType);
  }
}
