// Stand-in for com.michaelflisar:gdprdialog (not served on Maven Central): the consent dialog library's singleton; init keeps the context it is given (no dialog exists here).
package com.michaelflisar.gdprdialog;

import android.content.Context;

public class GDPR {
    private static final GDPR INSTANCE = new GDPR();

    private Context context;

    private GDPR() {
    }

    public static GDPR getInstance() {
        return INSTANCE;
    }

    public GDPR init(Context context) {
        this.context = context;
        return this;
    }
}
