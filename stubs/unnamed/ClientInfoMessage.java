package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable2), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ClientInfoMessage extends GeneratedMessage {
    public void setSdkVersion(long a0) {
        throw new UnsupportedOperationException();
    }
    public void setLanguage(String a0) {
        throw new UnsupportedOperationException();
    }
    public void setCountry(String a0) {
        throw new UnsupportedOperationException();
    }
    public void setLabel(String a0) {
        throw new UnsupportedOperationException();
    }
    public void setEnvironment(int a0) {
        throw new UnsupportedOperationException();
    }
    public void setPackageName(String a0) {
        throw new UnsupportedOperationException();
    }
    public void setCreatedAt(long a0) {
        throw new UnsupportedOperationException();
    }
    public void setSampleRate(int a0) {
        throw new UnsupportedOperationException();
    }
    public void setVersionCode(long a0) {
        throw new UnsupportedOperationException();
    }
    public void setDeviceType(int a0) {
        throw new UnsupportedOperationException();
    }
}
