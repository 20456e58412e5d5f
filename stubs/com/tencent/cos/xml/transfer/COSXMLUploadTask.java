// Stand-in for Tencent Cloud COS (com.qcloud.cos:cos-android, not served): one upload into the local bucket folder.
// It runs on the worker thread from upload() on: state IN_PROGRESS, progress per copied piece, then COMPLETED with
// the result (accessUrl = the stored file's URL), or FAILED / CANCELED with a client exception (missing
// credentials, unreadable source, USER_CANCELLED after cancel()) or a service exception (expired credentials).
// A state or result listener set after the fact is told the current state or the result at once, so listeners
// set right after upload() miss nothing.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.common.ClientErrorCode;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class COSXMLUploadTask {

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    private final CosXmlSimpleService service;
    private final TransferConfig config;
    private final String bucket;
    private final String cosPath;
    private final String srcPath;
    private final byte[] bytes;
    private final CosXmlRequest request;

    private final Object lock = new Object();
    private volatile CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private TransferStateListener stateListener;
    private TransferState state = TransferState.WAITING;
    private Outcome outcome;
    private volatile boolean cancelled;

    COSXMLUploadTask(CosXmlSimpleService service, TransferConfig config, String bucket, String cosPath, String srcPath, byte[] bytes) {
        this.service = service;
        this.config = config;
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
        this.bytes = bytes;
        this.request = new CosXmlRequest();
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        Outcome done;
        synchronized (lock) {
            resultListener = listener;
            done = outcome;
        }
        if (done != null && listener != null) {
            done.deliver(listener);
        }
    }

    public void setTransferStateListener(TransferStateListener listener) {
        TransferState current;
        synchronized (lock) {
            stateListener = listener;
            current = state;
        }
        if (listener != null) {
            listener.onStateChanged(current);
        }
    }

    public void cancel() {
        // The COS SDK's task also has pause() and resume(), which this stub lacks. Here cancel
        // only raises a flag, which takes effect the next time run checks it.
        cancelled = true;
    }

    void start() {
        // The COS SDK sends the object to the cloud service over HTTP; this stub copies the bytes
        // into a local file on TransferManager.WORKER.
        TransferManager.WORKER.execute(this::run);
    }

    private void run() {
        File target = service.objectFile(bucket, cosPath);
        File partial = new File(target.getPath() + ".part");
        try {
            checkCredentials();
            if (cancelled) {
                throw cancelledException();
            }
            setState(TransferState.IN_PROGRESS);
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new CosXmlClientException(ClientErrorCode.IO_ERROR.getCode(), "cannot create " + parent);
            }
            long total;
            InputStream in;
            if (bytes != null) {
                total = bytes.length;
                in = new ByteArrayInputStream(bytes);
            } else {
                File source = new File(srcPath);
                if (!source.isFile()) {
                    throw new CosXmlClientException(ClientErrorCode.INVALID_ARGUMENT.getCode(), "no file " + srcPath);
                }
                total = source.length();
                in = new FileInputStream(source);
            }
            long done = 0;
            try (InputStream input = in; OutputStream out = new FileOutputStream(partial)) {
                // The slice size only caps the copy buffer here, at most 64 KiB, so a 1 MiB slice
                // still reads 64 KiB at a time; the COS SDK instead uploads large files in parts
                // of the slice size.
                byte[] buffer = new byte[Math.max(1, Math.min(config.getSliceSize(), 64 * 1024))];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    if (cancelled) {
                        throw cancelledException();
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    CosXmlProgressListener progress = progressListener;
                    if (progress != null) {
                        progress.onProgress(done, total);
                    }
                }
            }
            if (cancelled) {
                throw cancelledException();
            }
            if (target.exists() && !target.delete() || !partial.renameTo(target)) {
                throw new CosXmlClientException(ClientErrorCode.IO_ERROR.getCode(), "cannot store " + target);
            }
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            result.accessUrl = service.getAccessUrl(bucket, cosPath);
            setState(TransferState.COMPLETED);
            finish(new Outcome(result, null, null));
        } catch (CosXmlClientException e) {
            partial.delete();
            fail(e, null);
        } catch (CosXmlServiceException e) {
            partial.delete();
            fail(null, e);
        } catch (IOException e) {
            partial.delete();
            fail(new CosXmlClientException(ClientErrorCode.IO_ERROR.getCode(), e.getMessage(), e), null);
        }
    }

    /** The storage accepts only valid credentials. */
    private void checkCredentials() throws CosXmlClientException, CosXmlServiceException {
        QCloudCredentials credentials;
        try {
            credentials = service.getCredentialProvider() == null ? null : service.getCredentialProvider().getCredentials();
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(ClientErrorCode.INVALID_CREDENTIALS.getCode(), e.getMessage(), e);
        }
        if (credentials == null || credentials.getSecretId() == null || credentials.getSecretId().isEmpty()) {
            throw new CosXmlClientException(ClientErrorCode.INVALID_CREDENTIALS.getCode(), "no credentials");
        }
        if (credentials instanceof QCloudLifecycleCredentials && !((QCloudLifecycleCredentials) credentials).isValid()) {
            throw new CosXmlServiceException("ExpiredToken", 400, "the credentials have expired");
        }
    }

    private CosXmlClientException cancelledException() {
        return new CosXmlClientException(ClientErrorCode.USER_CANCELLED.getCode(), "cancelled by user");
    }

    private void fail(CosXmlClientException clientException, CosXmlServiceException serviceException) {
        boolean userCancelled = clientException != null && clientException.errorCode == ClientErrorCode.USER_CANCELLED.getCode();
        setState(userCancelled ? TransferState.CANCELED : TransferState.FAILED);
        finish(new Outcome(null, clientException, serviceException));
    }

    private void finish(Outcome done) {
        CosXmlResultListener listener;
        synchronized (lock) {
            outcome = done;
            listener = resultListener;
        }
        if (listener != null) {
            done.deliver(listener);
        }
    }

    private void setState(TransferState newState) {
        TransferStateListener listener;
        synchronized (lock) {
            state = newState;
            listener = stateListener;
        }
        if (listener != null) {
            listener.onStateChanged(newState);
        }
    }

    private final class Outcome {
        final CosXmlResult result;
        final CosXmlClientException clientException;
        final CosXmlServiceException serviceException;

        Outcome(CosXmlResult result, CosXmlClientException clientException, CosXmlServiceException serviceException) {
            this.result = result;
            this.clientException = clientException;
            this.serviceException = serviceException;
        }

        void deliver(CosXmlResultListener listener) {
            if (result != null) {
                listener.onSuccess(request, result);
            } else {
                listener.onFail(request, clientException, serviceException);
            }
        }
    }
}
