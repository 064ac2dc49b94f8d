// Stand-in for the Helium mediation SDK's type of this name (the SDK is not rebuilt): the contract of an adapter that the SDK host runs with the Application.
package com.chartboost.heliumsdk.impl;

import android.app.Application;
import android.content.Context;

public interface IIQQ88u30070QI8i {
    void Q18i0(Application application, boolean mainProcess);

    void I1II801I1Q〇(Application application);

    int O8OiIi811();

    void OiIi0OO〇(Application application, int level);

    void 〇1Q1O(Application application);

    void 〇OO1Q(Application application, Context context, boolean flag);
}
