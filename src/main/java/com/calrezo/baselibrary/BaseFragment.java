package com.calrezo.baselibrary;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** Base of the app's fragments: starts screens by class or by class name, as BaseActivity does. */
public class BaseFragment extends Fragment {

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForName(String className) {
        startActivityForName(className, null);
    }

    public void startActivityForName(String className, Bundle bundle) {
        try {
            openActivity(Class.forName(className), bundle);
        } catch (ClassNotFoundException e) {
            BaseApplication.getLogger().e("no screen " + className);
        }
    }
}
