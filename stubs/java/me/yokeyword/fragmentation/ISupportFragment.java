// Stand-in for the Fragmentation library's ISupportFragment (me.yokeyword.fragmentation), which no
// registry serves: the callbacks a fragment managed by SupportActivity/SupportFragment receives.
package me.yokeyword.fragmentation;

import android.os.Bundle;

/**
 * Unlike the library's interface, this stub declares no delegate, animator, fragment-result or
 * new-bundle methods.
 */
public interface ISupportFragment {

    /** Called once, the first time the fragment becomes visible to the user. */
    void onLazyInitView(Bundle savedInstanceState);

    /** Called each time the fragment becomes visible to the user. */
    void onSupportVisible();

    /** Called each time the fragment stops being visible to the user. */
    void onSupportInvisible();

    boolean isSupportVisible();

    /** Returns true when the fragment consumed the back press. */
    boolean onBackPressedSupport();
}
