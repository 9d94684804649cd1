/*
 * Abstract fragment base that inflates a subclass-supplied layout once and reuses that root view
 * each time the fragment's view is recreated. onAttach stores the host as an AppCompatActivity,
 * and initToolbar and its default back action depend on that. onCreate passes non-null arguments
 * to the prepareBundle hook, and onCreateView calls initViewsAndListener only on first inflation.
 * Lifecycle callbacks are logged with the concrete subclass name.
 */
package com.elbevio.lib.framework.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elbevio.lib.net.R;

public abstract class BaseFragment extends Fragment {
    protected AppCompatActivity holdActivity;
    public static final String ARGUMENTS    = "arguments";
    Toolbar toolbar;
    View mRootview;
    boolean isVisible;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if (bundle!=null){
            prepareBundle(bundle);
        }
        Log.e("BaseFragment", " onCreate "+getClass().getSimpleName());

    }
    public void prepareBundle(Bundle bundle) {

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        this.holdActivity= (AppCompatActivity) context;

    }

    protected abstract @LayoutRes
    int getLayoutId();



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Log.e("BaseFragment", " onCreateView " + getClass().getSimpleName()+" "+(mRootview==null));
        // The cached view is not cleared in onDestroyView, so a fragment returning from the back
        // stack gets the same view and initViewsAndListener is skipped.
        if (null == mRootview) {
            //初始化根布局
            mRootview = inflater.inflate(getLayoutId(), container, false);
            initViewsAndListener(mRootview);//加载控件
        } else {
            // Reused root view must be detached from its old parent before being returned
            ViewGroup parent = (ViewGroup) mRootview.getParent();
            // The parent is null if the view was never attached or was already removed.
            if (null != parent) {
                parent.removeView(mRootview);
            }
        }
        return mRootview;
    }
    protected void initViewsAndListener(View mRootview) {

    }

    protected void initAppbar(View mRootview) {

    }

    protected void initToolbar(View mRootview, String name) {
        initToolbar(mRootview, name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default navigation action finishes the whole host activity rather than
                // popping this fragment.
                holdActivity.finish();
            }
        });
    }

    protected void initToolbar(View mRootview, String toolbarName, View.OnClickListener onListener) {
        // The layout must contain views with ids toolbar and toolbartitle; a missing toolbar
        // throws the explicit exception below, and a missing title view fails on setText.
        toolbar = mRootview.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("layout has not include appbar,find toolbar null");
        }
        toolbar.setVisibility(View.VISIBLE);
        // The built-in title is blanked so only the custom title TextView shows text.
        toolbar.setTitle("");
        ((TextView) mRootview.findViewById(R.id.toolbartitle)).setText(toolbarName);
        holdActivity.setSupportActionBar(toolbar);
        if (holdActivity.getSupportActionBar() != null) {
            holdActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            holdActivity.getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setNavigationOnClickListener(onListener);
    }



    @CallSuper
    public void onDestroyView() {
        Log.e("BaseFragment", " onDestroyView "+getClass().getSimpleName());

        super.onDestroyView();
    }
    @Override
    public void onDestroy() {
        Log.e("BaseFragment", " onDestroy "+getClass().getSimpleName());

        super.onDestroy();
    }
    public <T> void loadData(boolean hasmore, T pageInfo){

    }
    /**
     * Uses the child fragment manager, so contentId must name a container inside this fragment's
     * own view; commit runs asynchronously.
     */
    protected void replaceFragment(int contentId, Fragment fragment){
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(contentId, fragment);
        ft.commit();
    }


}
