/*
 * Chooses between the key stored in login preferences and a fixed fallback RsaKey. setRSAKey
 * stores a key stamped with the current time in seconds, and getRSAKey checks that stamp and the
 * stored field lengths. If the stored key fails either check, getRSAKey wipes storage through
 * deleteRSAKey and returns the fallback. Any call to getRSAKey, including the one inside
 * dumpRSAKey, can therefore clear stored preferences as a side effect.
 */
package app.rsa;

import android.content.Context;

import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.preference.LoginPreferenceManager;
import com.navercorp.nid.preference.NidLoginPreferenceManager;

public class RsaKeyManager {
  private Context context = null;

  /**
   * A null context is not stored, so context stays null and is what getRSAKey later passes to the
   * fallback RsaKey.
   */
  public RsaKeyManager(Context context) {
    if (context != null) {
      new LoginPreferenceManager(context);
      this.context = context;
    }
  }

  @Deprecated
  public void setRSAKey(String keyName, String e, String n) {
    // Issue time is in whole seconds, the same unit getRSAKey compares it against.
    long l = System.currentTimeMillis() / 1000;
    NidLoginPreferenceManager.INSTANCE.setRSAKey(keyName, e, n, l);
  }

  public RsaKey getRSAKey() {

    long issueTime = NidLoginPreferenceManager.INSTANCE.getRsaKeyIssueTime();

    RsaKey keyParseToken = NidLoginPreferenceManager.INSTANCE.getRSAKey();
    // 604800 seconds is seven days after issue.
    long expireTime = issueTime + 604800;
    long currentTime = System.currentTimeMillis() / 1000;

    if (LoginDefine.DEVELOPER_VERSION) {
      NidLog.d(
          "RSAKeyManager",
          "valid key?? issueTime:"
              + issueTime
              + ", currentTime:"
              + currentTime
              + ", keyname:"
              + keyParseToken.getPublicKeyName()
              + ", n:"
              + keyParseToken.getPublicKey()
              + ", e:"
              + keyParseToken.getExponent());
    }

    // The key is valid only if now is after one hour before issue and before expiry, and the name
    // is over 1 character, e over 4 and n over 10. For example, with issueTime 1000 the window is
    // -2600 to 605800, exclusive. Empty stored strings always fail the length checks.
    if (!(issueTime - 3600 < currentTime
        && currentTime < expireTime
        && keyParseToken.getPublicKeyName().length() > 1
        && keyParseToken.getExponent().length() > 4
        && keyParseToken.getPublicKey().length() > 10)) {
      deleteRSAKey();
      RsaKey rsaKey = new RsaKey(context);

      if (LoginDefine.DEVELOPER_VERSION) {
        NidLog.e(
            "RSAKeyManager",
            "RSAKey used (static, key-name:"
                + rsaKey.getPublicKeyName()
                + ",e:"
                + rsaKey.getExponent()
                + ",n:"
                + rsaKey.getPublicKey()
                + ",issueTime:fixed-permanant)");
      }

      return rsaKey;
    } else {
      if (LoginDefine.DEVELOPER_VERSION) {
        NidLog.e(
            "RSAKeyManager",
            "RSAKey used (in storage, key-name:"
                + keyParseToken.getPublicKeyName()
                + ",e:"
                + keyParseToken.getExponent()
                + ",n:"
                + keyParseToken.getPublicKey()
                + ",issueTime:"
                + issueTime
                + ")");
      }
      return keyParseToken;
    }
  }

  public void deleteRSAKey() {
    if (LoginDefine.DEVELOPER_VERSION) {
      NidLog.e("RSAKeyManager", "delete RSAKey");
    }

    // Clearing writes empty strings and issue time 0, which fails the length checks on the next
    // read.
    NidLoginPreferenceManager.INSTANCE.setRSAKey("", "", "", 0L);
  }

  public void dumpRSAKey() {
    // Goes through getRSAKey, so it may delete the stored key and print the fallback instead.
    RsaKey key = getRSAKey();
    NidLog.d("RSAKeyManager", "--RSAKey--");
    NidLog.d("RSAKeyManager", "KeyName : " + key.getPublicKeyName());
    NidLog.d("RSAKeyManager", "e : " + key.getExponent());
    NidLog.d("RSAKeyManager", "n : " + key.getPublicKey());
    NidLog.d("RSAKeyManager", "sessionKey : " + key.getSessionKey());
  }
}
