// Stand-in for Huawei's in-app purchase error: not rebuilt; an ApiException that also holds a
// Status. The billing stand-in never fails, so nothing here throws it.
package com.huawei.hms.iap;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class IapApiException extends ApiException {
    private final Status status;

    public IapApiException(int statusCode, Status status) {
        super(statusCode);
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
