package com.e4a.runtime;

import android.app.Application;
import android.content.Intent;

import com.e4a.runtime.android.mainActivity;

/** Host stand-in: the host's application helpers (应用操作). */
public final class u5e94u7528u64cdu4f5c {
    /** The intent that started the host activity. */
    public static Intent 获取启动参数() {
        return mainActivity.getContext().getIntent();
    }

    /** The application. */
    public static Application 获取全局应用() {
        return mainActivity.getContext().getApplication();
    }

    private u5e94u7528u64cdu4f5c() {
    }
}
