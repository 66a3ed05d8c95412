/*
 * Turns file callbacks into a task result. A received descriptor is wrapped in an auto-closing
 * input stream and set as the request's result, with either the request's default metadata or the
 * metadata supplied. A status event instead fails the task with an ErrorCodeException built from
 * the status code and message.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

public final class ParcelFileReceiver extends FileCallbackStub {
    public final FileRequest callback;
    public ParcelFileReceiver(FileRequest fileRequest) {
        super();
        this.callback = fileRequest;
    }

    @Override
    public final void onFileReceived(ParcelFileDescriptor descriptor) {
        FileRequest callback = this.callback;
        ParcelFileResult fileResult = new ParcelFileResult(new ParcelFileDescriptor.AutoCloseInputStream(descriptor), callback.defaultMetadata);
        callback.result.setResult(fileResult);
    }

    @Override
    public final void onFileReceivedWithMetadata(ParcelFileDescriptor descriptor, FileMetadata metadata) {
        ParcelFileResult fileResult = new ParcelFileResult(new ParcelFileDescriptor.AutoCloseInputStream(descriptor), metadata);
        this.callback.result.setResult(fileResult);
    }

    @Override
    public final void onEvent(StatusInfo status) {
        TaskResultSource result = this.callback.result;
        status.getClass();
        result.setException(new ErrorCodeException(status.code, status.message));
    }
}
