/*
 * Holds a key name, modulus n and exponent e as strings, plus a session nonce generated once per
 * instance. Both constructors build the nonce the same way. The four-argument constructor takes
 * the key values from the caller, and the context-only one fills in fixed values. Fields are
 * assigned only in constructors and read through getters.
 */
package app.rsa;

import android.content.Context;

import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.login.LoginDefine;

import java.security.SecureRandom;

@Deprecated
public class RsaKey {

  private String sessionKey = "";
  private String publicKeyName = "";
  private String publicKey = "";
  private String exponent = "";

  public RsaKey(Context context, String keyName, String e, String n) {
    // The absolute value of a random long is taken modulo ten billion and zero-padded to ten
    // digits, then a pipe and the corrected timestamp are appended. For example, 42 becomes
    // "0000000042|" plus the timestamp, and sessionKey gets a leading "@".
    String random =
        String.format("%010d", Math.abs(new SecureRandom().nextLong()) % 10000000_000L)
            + "|"
            + DeviceUtil.getCorrectedTimeStamp(context);

    sessionKey = "@" + random;

    if (LoginDefine.DEVELOPER_VERSION) {
      NidLog.d("RSAKeyParser", "oauthnonce:" + sessionKey);
    }

    publicKeyName = keyName;
    publicKey = n;
    exponent = e;
  }

  public RsaKey(Context context) {
    String random =
        String.format("%010d", Math.abs(new SecureRandom().nextLong()) % 10000000_000L)
            + "|"
            + DeviceUtil.getCorrectedTimeStamp(context);
    sessionKey = "@" + random;

    if (LoginDefine.DEVELOPER_VERSION) {
      NidLog.d("RSAKeyParser", "oauthnonce:" + sessionKey);
    }

    publicKeyName = "100007220";
    publicKey =
        "BC8472497A3BC0D444B5D94AAB2F5B24DC438046FB25887A8ECED791BC61D550376A91AFAB74DF32946869BC667EB951188AB6AB9F243856C7359D50D57B66D1D9A201AC30854709C884D84A6D39AC709EF5D9848620B3B601000A4578C5490664D714AD4A723A1F4AD6A4DCB57AA8D34AB8F1B62DE78E0F5B2CF58ED496C395";
    exponent = "10001";
  }

  public String getExponent() {
    return exponent;
  }

  public String getPublicKey() {
    return publicKey;
  }

  public String getPublicKeyName() {
    return publicKeyName;
  }

  public String getSessionKey() {
    return sessionKey;
  }
}
