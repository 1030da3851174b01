package binding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

/**
 * Binding of fragment_navigation. Java, so that the banner keeps the raw type a generated binding
 * gives it and callers can set any adapter on it.
 */
public final class NavigationFragmentBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final Banner banner;
    public final LinearLayout llHotArrow;
    public final LinearLayout llWebArrow;
    public final RecyclerView recycler1;
    public final RecyclerView recycler2;
    public final NestedScrollView scrollView;

    public NavigationFragmentBinding(ConstraintLayout root, Banner banner, LinearLayout llHotArrow, LinearLayout llWebArrow,
                                     RecyclerView recycler1, RecyclerView recycler2, NestedScrollView scrollView) {
        this.root = root;
        this.banner = banner;
        this.llHotArrow = llHotArrow;
        this.llWebArrow = llWebArrow;
        this.recycler1 = recycler1;
        this.recycler2 = recycler2;
        this.scrollView = scrollView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
