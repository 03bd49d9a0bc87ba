package com.evvavan.videossongs.Classes;

/**
 * Single no-argument callback for asking that more items be loaded.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
