package unnamed;

import java.util.Date;

public final class TimestampConverter implements ItemConsumer {
    // seconds counted from 1904-01-01, shifted to the Unix epoch
    public static Date toDate(long seconds) {
        return new Date((seconds + -2082844800L) * 1000L);
    }

    @Override
    public void accept(Object o) {
        ConsumedValue item = (ConsumedValue) o;
    }
}
