/*
 * Exposes social sign-in settings from a login SDK to the UI. Three getters return nullable
 * provider actions from the SDK singleton, one forwards the terms-popup flag, and the last always
 * returns false.
 */
package login.idp;

import androidx.lifecycle.ViewModel;

import com.navercorp.nid.idp.domain.usecase.IDProviderAction;
import com.navercorp.nid.login.NaverLoginSdk;

import org.jetbrains.annotations.Nullable;

public final class SocialLoginViewModel extends ViewModel {
    @Nullable
    public final IDProviderAction getFacebookIDP() {
        return NaverLoginSdk.INSTANCE.getFacebookIDProvider();
    }

    @Nullable
    public final IDProviderAction getGoogleIDP() {
        return NaverLoginSdk.INSTANCE.getGoogleIDProvider();
    }

    public final boolean isEnableSocialLoginTermsPopup() {
        return NaverLoginSdk.isEnableSocialLoginTermsPopup();
    }

    @Nullable
    public final IDProviderAction getLineIDP() {
        return NaverLoginSdk.INSTANCE.getLineIDProvider();
    }

    public final boolean isAlreadySimpleLoginMaximum() {
        // Constant false, so callers never see the simple-login maximum as reached.
        return false;
    }
}
