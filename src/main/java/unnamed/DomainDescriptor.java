/*
 * Value object that passes "----" to TaggedFrame and carries domain, description and tag strings.
 * equals and hashCode use all three strings, while toString shows the id, domain and description
 * but not the tag.
 */
package unnamed;

public final class DomainDescriptor extends TaggedFrame {

   public final String domain;
   public final String tag;
   public final String description;

   public DomainDescriptor(String domain, String description, String tag) {
      super("----");
      this.domain = domain;
      this.description = description;
      this.tag = tag;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else if(other != null && DomainDescriptor.class == other.getClass()) {
         DomainDescriptor that = (DomainDescriptor)other;
         boolean same;
         if(this.description.equals(that.description) && this.domain.equals(that.domain) && this.tag.equals(that.tag)) {
            same = true;
         } else {
            same = false;
         }

         result = same;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Equals 31 * (31 * (31 * 17 + domain) + description) + tag, since 17 * 31 = 527.
      return ((this.domain.hashCode() + 527)
            * 31
              + this.description.hashCode())
            * 31
              + this.tag.hashCode();
   }

   @Override
   public final String toString() {
      String id = this.id;
      String domain = this.domain;
      String description = this.description;
      // Presizes the builder, where 9 and 14 are the lengths of ": domain=" and ", description=".
      // For example, id "a", domain "d" and description "x" give "a: domain=d, description=x".
      StringBuilder builder = new StringBuilder(id.length() + 9 + domain.length() + 14 + description.length());
      TextUtil.appendAll(builder, id, ": domain=", domain, ", description=");
      return builder.append(description).toString();
   }
}
