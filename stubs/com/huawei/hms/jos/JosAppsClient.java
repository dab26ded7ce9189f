// Stand-in for Huawei's game-services init client: not rebuilt; init succeeds. A test may set
// failInitCode to a status code to make init fail with an ApiException of that code.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class JosAppsClient {
    /** Set by tests: 0 lets init succeed, any other value is the failure's status code. */
    public static int failInitCode = 0;

    public Task<Void> init(AppParams params) {
        if (failInitCode != 0) {
            return Task.failed(new ApiException(failInitCode));
        }
        return Task.done(null);
    }
}
