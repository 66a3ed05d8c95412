/*
 * Immutable description of a process (name, pid, importance and a default-process flag) that is
 * compared and hashed field by field.
 */
package unnamed;

public final class ProcessDetails {

    public final String processName;

    public final int pid;

    public final int importance;

    public final boolean isDefaultProcess;

    public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProcessDetails) {
                ProcessDetails processDetails = (ProcessDetails) obj;
                // processName must be non-null, since it is dereferenced here and in hashCode.
                if (this.processName.equals(processDetails.processName) && this.pid == processDetails.pid && this.importance == processDetails.importance && this.isDefaultProcess == processDetails.isDefaultProcess) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain with 1231/1237 for the boolean, as Boolean.hashCode does; for
        // example, name hash 0, pid 1, importance 2 and true give ((0*31+1)*31+2)*31+1231 = 2254.
        return ((this.processName.hashCode() * 31 + this.pid) * 31 + this.importance) * 31 + (this.isDefaultProcess ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ProcessDetails(processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", isDefaultProcess=" + this.isDefaultProcess + ")";
    }
}
