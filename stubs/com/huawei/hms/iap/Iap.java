// Stand-in for Huawei's in-app purchase service: not rebuilt; billing answers unpaid. There are no
// owned purchases and a purchase comes back cancelled (60000) unless a test sets them with
// setOwnedPurchases / setPurchaseResult. Consuming removes the entry with that purchase token.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class Iap {
    private static final List<String> ownedData = new ArrayList<String>();
    private static final List<String> ownedSignatures = new ArrayList<String>();
    private static int purchaseCode = 60000;
    private static String purchaseData;
    private static String purchaseSignature;

    private Iap() {
    }

    /** For tests: the purchases the store reports as owned, as parallel lists. */
    public static void setOwnedPurchases(List<String> data, List<String> signatures) {
        ownedData.clear();
        ownedData.addAll(data);
        ownedSignatures.clear();
        ownedSignatures.addAll(signatures);
    }

    /** For tests: what the purchase screen answers; 60000 (cancelled) until set. */
    public static void setPurchaseResult(int returnCode, String data, String signature) {
        purchaseCode = returnCode;
        purchaseData = data;
        purchaseSignature = signature;
    }

    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }

    public static final class IapClient {
        public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
            return Task.done(new OwnedPurchasesResult(new ArrayList<String>(ownedData),
                    new ArrayList<String>(ownedSignatures)));
        }

        public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
            for (int i = ownedData.size() - 1; i >= 0; i--) {
                try {
                    if (new InAppPurchaseData(ownedData.get(i)).getPurchaseToken().equals(req.getPurchaseToken())) {
                        ownedData.remove(i);
                        ownedSignatures.remove(i);
                    }
                } catch (JSONException e) {
                }
            }
            return Task.done(new ConsumeOwnedPurchaseResult());
        }

        public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
            return Task.done(new PurchaseIntentResult(new Status(new Intent("stub.iap.PURCHASE"))));
        }

        public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
            return new PurchaseResultInfo(purchaseCode, purchaseData, purchaseSignature);
        }
    }
}
