/*
 * Declares ten callbacks and extends OnNidJavaScriptInterface. Each callback is tagged with a
 * NidAbsJSInterface name equal to its method name, and every parameter is a nullable string. The
 * name "NaverSign" can be read from the INTERFACE_NAME constant or through Companion, which holds
 * the one NaverSignCompanion instance. DefaultImpls gives each callback a static empty body that
 * takes the listener as its first argument.
 */
package com.navercorp.nid.webkit.js;

import androidx.annotation.Keep;

import com.navercorp.nid.webkit.annotation.NidAbsJSInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public interface OnNidNaverSignJSListener extends OnNidJavaScriptInterface {
    /**
     * Singleton holder: the private constructor leaves INSTANCE as the only object, and its
     * INTERFACE_NAME matches the interface's own constant.
     */
    final class NaverSignCompanion {
        static final NaverSignCompanion INSTANCE = new NaverSignCompanion();

        private NaverSignCompanion() {
        }

        @NotNull
        public static final String INTERFACE_NAME = "NaverSign";
    }

    /**
     * Interface fields are implicitly public static final, so Companion and INTERFACE_NAME are
     * constants shared by every implementation.
     */
    @NotNull NaverSignCompanion Companion = NaverSignCompanion.INSTANCE;
    @NotNull String INTERFACE_NAME = "NaverSign";


    @NidAbsJSInterface(name = "reg")
    void reg();

    @NidAbsJSInterface(name = "invoke")
    void invoke(@Nullable String param);

    @NidAbsJSInterface(name = "auth")
    void auth();

    @NidAbsJSInterface(name = "initReg")
    void initReg(@Nullable String url);

    @NidAbsJSInterface(name = "regAndAuth")
    void regAndAuth(@Nullable String param);

    @NidAbsJSInterface(name = "isExistCertificates")
    void isExistCertificates(@Nullable String inApp);

    @NidAbsJSInterface(name = "cancel")
    void cancel();

    @NidAbsJSInterface(name = "singleSignAuth")
    void singleSignAuth(@Nullable String param);

    @NidAbsJSInterface(name = "certificateVerify")
    void certificateVerify(@Nullable String param);

    // Empty default implementations of the JavaScript callbacks
    final class DefaultImpls {
        /**
         * Each method does nothing and takes the listener first, followed by the same parameters
         * as the matching interface callback. Together they cover all ten callbacks.
         */
        @NidAbsJSInterface(name = "auth")
        public static void auth(@NotNull OnNidNaverSignJSListener listener) {}

        @NidAbsJSInterface(name = "cancel")
        public static void cancel(@NotNull OnNidNaverSignJSListener listener) {}

        @NidAbsJSInterface(name = "certificateVerify")
        public static void certificateVerify(@NotNull OnNidNaverSignJSListener listener, @Nullable String param) {}

        @NidAbsJSInterface(name = "initAuth")
        public static void initAuth(@NotNull OnNidNaverSignJSListener listener, @Nullable String param) {}

        @NidAbsJSInterface(name = "initReg")
        public static void initReg(@NotNull OnNidNaverSignJSListener listener, @Nullable String url) {}

        @NidAbsJSInterface(name = "invoke")
        public static void invoke(@NotNull OnNidNaverSignJSListener listener, @Nullable String param) {}

        @NidAbsJSInterface(name = "isExistCertificates")
        public static void isExistCertificates(@NotNull OnNidNaverSignJSListener listener, @Nullable String inApp) {}

        @NidAbsJSInterface(name = "reg")
        public static void reg(@NotNull OnNidNaverSignJSListener listener) {}

        @NidAbsJSInterface(name = "regAndAuth")
        public static void regAndAuth(@NotNull OnNidNaverSignJSListener listener, @Nullable String param) {}

        @NidAbsJSInterface(name = "singleSignAuth")
        public static void singleSignAuth(@NotNull OnNidNaverSignJSListener listener, @Nullable String param) {}
    }

    /**
     * Declared after DefaultImpls but abstract like the others; its empty counterpart is
     * DefaultImpls.initAuth.
     */
    @NidAbsJSInterface(name = "initAuth")
    void initAuth(@Nullable String param);
}
