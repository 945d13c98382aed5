package xyz.torrotra.shauwalk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ChildContainer extends BaseLayout {
    List children = new ArrayList();
    public ChildContainer(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return getContainer();
    }

    public ViewGroup getContainer() {
        return (ViewGroup) super.getView();
    }

    public void addChild(AppUtils child) {
        if (child instanceof BaseLayout) {
            BaseLayout baseLayout = (BaseLayout) child;
            getContainer().addView(baseLayout.getView());
            baseLayout.onAttached();
            children.add(baseLayout);
        }
    }
}
