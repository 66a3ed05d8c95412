/*
 * Mutable record of one stack frame's name, source file and line number, with value equality and a
 * hash over all three fields.
 */
package unnamed;

public final class StackFrameInfo {
    public String name;
    public String sourceFile;
    public int lineNumber;

    public StackFrameInfo() {
        this(0);
    }

    /**
     * The int is ignored; both strings start null and the line starts at -1.
     */
    public StackFrameInfo(int unused) {
        this.name = null;
        this.sourceFile = null;
        this.lineNumber = -1;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        // An argument of any other type makes this cast throw; null passes the cast and returns
        // false.
        StackFrameInfo stackFrameInfo = (StackFrameInfo) obj;
        if (stackFrameInfo != null && this.lineNumber == stackFrameInfo.lineNumber && ObjectEquality.equal(this.name, stackFrameInfo.name) && ObjectEquality.equal(this.sourceFile, stackFrameInfo.sourceFile)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        String sourceFile = this.sourceFile;
        int hashCode = ((this.lineNumber * 31) + (name != null ? name.hashCode() : 0)) * 31 + (sourceFile != null ? sourceFile.hashCode() : 0);
        return hashCode;
    }

    @Override
    public final java.lang.String toString() {
        return new java.lang.StringBuilder("Frame(name=").append(this.name).append(", sourceFile=").append(this.sourceFile).append(", lineNumber=").append(this.lineNumber).append(")").toString();
    }
}
