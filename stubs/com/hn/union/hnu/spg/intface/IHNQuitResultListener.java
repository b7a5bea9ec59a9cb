// Stand-in for the union sign-in SDK's quit listener.
package com.hn.union.hnu.spg.intface;

public interface IHNQuitResultListener {
    void onQuit();
    void onCancel();
}
