/*
 * Maps one input value to a result, with the behaviour picked by the kind given at construction
 * and target cast to the type that branch expects. Kind 0 reports an exception and returns an
 * empty TokenSignal. Kind 1 wraps a RequestValidator verdict in a Boolean. Kind 2 makes a loaded
 * file read-only on newer platforms and schedules a report task for it. Every other kind fetches a
 * token response, checks and optionally verifies it, and returns either a built BatchResponse or
 * an error result from Telemetry.result. A kind paired with the wrong target type fails with
 * ClassCastException.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

public final class ApplyDispatcher implements Mapper {
    public final int kind;
    public final Object target;

    public ApplyDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        // responseType starts at 1 and is changed only in the default branch, once the fetch
        // status has been mapped.
        int kind = this.kind;
        int responseType = 1;
        Object target = this.target;
        switch (kind) {
            case 0: {
                TokenSignalSource source = (TokenSignalSource) target;
                // The exception is reported under the tag "TrustlessTokenSignal", and a
                // TokenSignal holding null is returned, so callers get a value instead of a thrown
                // error.
                Exception error = (Exception) value;
                source.errorReporter.report("TrustlessTokenSignal", error);
                return new TokenSignal(null);
            }
            case 1:
                return new Boolean(((RequestValidator) target).isValid((Request) value));
            case 2: {
                Uploader uploader = (Uploader) target;
                LoadedFile loadedFile = (LoadedFile) value;
                // A null file throws UploadException with code 3 and schedules nothing.
                if (loadedFile == null) {
                    throw new UploadException(3);
                }
                // setReadOnly is called only from API level 34 upward. On older versions the file
                // stays writable.
                if (Build.VERSION.SDK_INT >= 34) {
                    loadedFile.file.setReadOnly();
                }
                uploader.tracker.schedule(15002, new ReportTask(uploader, 3, loadedFile));
                return new Boolean(true);
            }
            default: {
                Telemetry telemetry = (Telemetry) target;
                Request request = (Request) value;
                ValueSource clientInfoSource = telemetry.clientInfo;
                String appId = request.getIdentity().getAppId();
                String version = request.getIdentity().getVersion();
                Reporter reporter = telemetry.reporter;
                // The timed event covers only the network fetch. On any throwable it records the
                // failure, is finished in the finally block, and the original throwable is
                // rethrown to the caller.
                TimedEvent event = reporter.startEvent(15203);
                ResponseData response;
                try {
                    event.start();
                    response = TokenClient.fetch(telemetry.context, (ErrorCode) clientInfoSource.get(), appId, version, telemetry.token);
                } catch (Throwable e) {
                    try {
                        event.fail(e);
                        throw e;
                    } finally {
                        event.finish();
                    }
                }
                int status = response.status;
                // On success the event is finished here, before the body is looked at, so parsing
                // and verification time is not part of the timing.
                event.finish();
                BatchResponse result;
                // Status 2 ends the call with result 4 without reading the body.
                if (status == 2) {
                    reporter.report(15208);
                    result = Telemetry.result(4);
                } else {
                    byte[] body = response.body;
                    // A null or empty body reports 5010 and yields result 8.
                    if (body != null && body.length != 0) {
                        ParsedResponse parsed;
                        try {
                            // Parse failures map to separate results. FetchException is reported
                            // as 15205 and yields result 9, and NullPointerException reports 15210
                            // and yields result 10.
                            parsed = ParsedResponse.parseFrom(body, ParseRegistry.getEmpty());
                        } catch (FetchException e) {
                            reporter.reportError(15205, e);
                            return Telemetry.result(9);
                        } catch (NullPointerException e) {
                            reporter.report(15210);
                            return Telemetry.result(10);
                        }
                        // A parsed response needs a non-empty app id, version and checksum.
                        // Otherwise the code reports 15207 and returns result 11.
                        if (!parsed.getIdentity().getAppId().isEmpty() && !parsed.getIdentity().getVersion().isEmpty() && parsed.getChecksum().toByteArray().length != 0) {
                            // The response is accepted only if the request is the default
                            // instance, or if its app id or version differs from the parsed one.
                            // For example, request "a"/"1" with response "a"/"2" is accepted,
                            // while a matching "a"/"1" reports 15209 and yields result 11.
                            if (request.equals(Request.getDefaultInstance()) || !TextUtils.equals(request.getIdentity().getAppId(), parsed.getIdentity().getAppId())
                                    || !TextUtils.equals(request.getIdentity().getVersion(), parsed.getIdentity().getVersion())) {
                                // Only status 4 is verified. The content replaces the verifier's
                                // temp file, is checked, and the file is deleted whatever the
                                // outcome. An IOException or GeneralSecurityException is reported
                                // as 2027 and counts as not verified.
                                if (status == 4) {
                                    ContentVerifier verifier = telemetry.verifier;
                                    byte[] contentBytes = parsed.getContent().toByteArray();
                                    File tempFile = verifier.tempFile;
                                    boolean verified;
                                    try {
                                        FileIo.clear(tempFile);
                                        FileIo.write(tempFile, contentBytes);
                                        verified = verifier.checker.verify(tempFile);
                                    } catch (GeneralSecurityException | IOException e) {
                                        verifier.errorReporter.reportError(2027, e);
                                        verified = false;
                                    }
                                    try {
                                        tempFile.delete();
                                    } catch (SecurityException e) {
                                        // a temporary file that cannot be deleted is left behind
                                    }
                                    // Failed verification reports 15206 and returns result 12
                                    // without building a BatchResponse.
                                    if (!verified) {
                                        reporter.report(15206);
                                        return Telemetry.result(12);
                                    }
                                    status = 4;
                                }
                                MessageBuilder3 builder = BatchResponse.newBuilder();
                                // Status maps to response type as 3 → 2, 4 → 3 and 6 → 5. Any
                                // other status keeps 1. For example, status 6 sends responseType
                                // 5.
                                if (status != 2) {
                                    if (status != 3) {
                                        if (status != 4) {
                                            if (status == 6) {
                                                responseType = 5;
                                            }
                                        } else {
                                            responseType = 3;
                                        }
                                    } else {
                                        responseType = 2;
                                    }
                                } else {
                                    responseType = 4;
                                }
                                // ensureMutable is called before every setter on a builder's
                                // message.
                                builder.ensureMutable();
                                ((BatchResponse) builder.message).setResponseType(responseType);
                                // The nested Request is rebuilt from the parsed identity and a
                                // fresh read of clientInfoSource, not copied from the incoming
                                // request.
                                MessageBuilder3 requestBuilder = Request.newBuilder();
                                Identity identity = parsed.getIdentity();
                                requestBuilder.ensureMutable();
                                ((Request) requestBuilder.message).setIdentity(identity);
                                ErrorCode errorCode = (ErrorCode) clientInfoSource.get();
                                requestBuilder.ensureMutable();
                                ((Request) requestBuilder.message).setErrorCode(errorCode);
                                Request builtRequest = (Request) requestBuilder.build();
                                builder.ensureMutable();
                                ((BatchResponse) builder.message).setRequest(builtRequest);
                                ByteString2 content = parsed.getContent();
                                builder.ensureMutable();
                                ((BatchResponse) builder.message).setContent(content);
                                ByteString2 checksum = parsed.getChecksum();
                                builder.ensureMutable();
                                ((BatchResponse) builder.message).setChecksum(checksum);
                                return (BatchResponse) builder.build();
                            }
                            reporter.report(15209);
                        } else {
                            reporter.report(15207);
                        }
                        result = Telemetry.result(11);
                    } else {
                        reporter.report(5010);
                        result = Telemetry.result(8);
                    }
                }
                return result;
            }
        }
    }
}
