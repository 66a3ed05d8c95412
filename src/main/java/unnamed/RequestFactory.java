/*
 * A stateless singleton that turns a feature flag and an id into a log record, converting the
 * flag's value to bytes.
 */
package unnamed;

public final class RequestFactory implements RequestCreator {
    public static final RequestFactory INSTANCE = new RequestFactory();

    @Override
    public final LogRecord createRequest(FeatureFlag flag, Integer id) {
        // A flag that is not FlagParameters makes this cast throw ClassCastException.
        FlagParameters parameters = (FlagParameters) flag;
        RecordFormat format = RecordFormats.DEFAULT;
        LogRecordBuilder builder = new LogRecordBuilder();
        builder.parameters = parameters;
        builder.id = id;
        builder.valueBytes = ValueConverter.convert(parameters.value);
        return builder.build();
    }
}
