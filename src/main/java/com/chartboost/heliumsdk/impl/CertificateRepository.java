package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.ArrayList;
import java.util.List;

/** Reads the certificates the app is signed with from the package manager. */
public final class CertificateRepository {
    public static final Companion Companion = new Companion();
    private static final CertificateRepository instance = new CertificateRepository();

    private CertificateRepository() {
    }

    public CertificateStatus<CertificateChainInfo> getCertificateStatus() {
        Context context = AppContextHolder.INSTANCE.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            List<String> certificates = new ArrayList<>();
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    certificates.add(signature.toCharsString());
                }
            }
            return CertificateStatus.COMPANION.success(new CertificateChainInfo(certificates));
        } catch (PackageManager.NameNotFoundException e) {
            return CertificateStatus.COMPANION.error(-1, e.getMessage());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public CertificateRepository getInstance() {
            return instance;
        }
    }
}
