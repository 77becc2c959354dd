/*
 * Keeps the user's coin balance, which is stored as the net coin count in UserProfile, behind a
 * lazily created singleton. Reads clamp a negative stored value to zero. consume does nothing for
 * VIP users, and it subtracts only when the balance covers the cost. After subtracting it can ask
 * ConsumeManager to sync with the server.
 */
package com.bl.twd.data;

import android.content.Context;

import com.bl.twd.BaseApplication;
import com.bl.twd.ui.ContextHelper;
import com.bl.twd.ui.ToastHelper;

public class CoinManager implements ContextHelper, ToastHelper {
    private static volatile CoinManager instance;

    private CoinManager() {
    }

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built instance
     * once the unlocked null check passes.
     */
    public static CoinManager getInstance() {
        if (instance == null) {
            synchronized (CoinManager.class) {
                if (instance == null) {
                    instance = new CoinManager();
                }
            }
        }
        return instance;
    }


    public void setCoinsFromString(String coins) {
        try {
            saveCoins(Integer.parseInt(coins));
        } catch (Exception e) {
            // Text that does not parse as an integer, such as "abc" or null, resets the balance to
            // 0 instead of throwing.
            saveCoins(0);
        }
    }

    /**
     * 消耗一币 本地消耗
     */
    public void consumeOne() {
        consume(1, false);
    }

    public void consumeOneAndSync(boolean refresh) {
        consume(1, refresh);
    }

    @Override
    public Context getContext() {
        return BaseApplication.getInstance2();
    }


    public int getCoins() {
        return Math.max(UserProfile.getInstance().getNetCoins(), 0);
    }

    /**
     * @param refresh 消耗后是否刷新
     */
    public void consume(int coin, boolean refresh) {
        // VIP状态 直接返回不处理
        if (ChargeManager.getInstance().isVip()) {
            return;
        }
        int value = getCoins() - coin;
        // A spend larger than the balance is ignored, with no save and no sync. For example, a
        // balance of 0 and coin 1 gives -1, so nothing changes.
        if (value >= 0) {
            saveCoins(value);
            if (refresh) {
                com.bl.twd.api.ConsumeManager consumeManager = new com.bl.twd.api.ConsumeManager(BaseApplication.getInstance2());
                consumeManager.consumeOrRefresh(1, true);
            }
        }
    }

    public void saveCoins(int coins) {
        UserProfile.getInstance().setNetCoins(coins);
    }
}
