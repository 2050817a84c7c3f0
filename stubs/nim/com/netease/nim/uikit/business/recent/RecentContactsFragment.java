// Stand-in for the NetEase NIM UIKit, whose IM service can't be had here: a one-to-one session screen over the in-memory messages.
package com.netease.nim.uikit.business.recent;

import android.support.v4.app.Fragment;

public class RecentContactsFragment extends Fragment {
}
