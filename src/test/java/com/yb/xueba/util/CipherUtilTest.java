/*
 * Checks that CipherUtil.doCheck accepts a SHA256withRSA signature over purchase JSON only when
 * both the data and the key match. The test makes a fresh 2048-bit RSA pair, signs the UTF-8 bytes
 * of the JSON, and passes the public key as Base64 of its X.509 encoding. Altered data, a
 * different key and text that is not a key must all give false; the last must not throw.
 */
package com.yb.xueba.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CipherUtilTest {
    @Test
    public void acceptsOnlyUnalteredDataUnderTheSigningStoresKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair store = generator.generateKeyPair();
        // A second key pair whose public key did not sign, for the wrong-key case.
        String otherKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
        String storeKey = Base64.getEncoder().encodeToString(store.getPublic().getEncoded());
        String data = "{\"purchaseToken\":\"token-1\",\"productName\":\"学霸币\"}";
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(store.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.getEncoder().encodeToString(signer.sign());

        assertTrue(CipherUtil.doCheck(data, signature, storeKey));
        // Changing the token alone breaks the signature.
        assertFalse(CipherUtil.doCheck(data.replace("token-1", "token-2"), signature, storeKey));
        assertFalse(CipherUtil.doCheck(data, signature, otherKey));
        assertFalse(CipherUtil.doCheck(data, signature, "not a key"));
    }
}
