/*
 * startMarket builds an ordered list of store packages and tries a market link with ACTION_VIEW on
 * each until one launches. The per-brand lists are set once, in the private constructor, on a
 * PackageBean held by the single instance. brandStores picks one of those lists from Build.BRAND.
 */
package com.draronix.xkksyxj.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.draronix.xkksyxj.entity.PackageBean;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Opens this app's page in the phone's app store. The stores of the phone's brand are tried first,
 * then Tencent's store, then whatever app handles market links.
 */
public class MarketUtils {
    private static MarketUtils tools;
    private final PackageBean stores = new PackageBean();

    private MarketUtils() {
        stores.setVivo(new ArrayList<>(Arrays.asList("com.bbk.appstore")));
        stores.setOppo(new ArrayList<>(Arrays.asList("com.heytap.market", "com.oppo.market")));
        stores.setHuawei(new ArrayList<>(Arrays.asList("com.huawei.appmarket")));
        stores.setRongyao(new ArrayList<>(Arrays.asList("com.hihonor.appmarket", "com.huawei.appmarket")));
        stores.setXiaomi(new ArrayList<>(Arrays.asList("com.xiaomi.market")));
        stores.setQq(new ArrayList<>(Arrays.asList("com.tencent.android.qqdownloader")));
    }

    public static synchronized MarketUtils getTools() {
        if (tools == null) {
            tools = new MarketUtils();
        }
        return tools;
    }

    public void startMarket(Activity activity) {
        ArrayList<String> candidates = new ArrayList<>();
        // Example: brand HONOR gives com.hihonor.appmarket, com.huawei.appmarket, then
        // com.tencent.android.qqdownloader, then null; an unknown brand adds nothing before the
        // Tencent store.
        ArrayList<String> brandStores = brandStores(Build.BRAND);
        if (brandStores != null) {
            candidates.addAll(brandStores);
        }
        candidates.addAll(stores.getQq());
        // A null package leaves the intent untargeted, so the last try lets the system pick any
        // app that handles market links.
        candidates.add(null);
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        // The first startActivity that does not throw ends the method; a store that is not
        // installed throws ActivityNotFoundException, and the next one is tried.
        for (String store : candidates) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(store);
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException ignored) {
            }
        }
        // Reached only when even the untargeted link has no handler.
        Toast.makeText(activity, "未找到应用市场", Toast.LENGTH_SHORT).show();
    }

    private ArrayList<String> brandStores(String brand) {
        // Lower-cased so brand names match in any case; a null brand becomes empty and matches
        // nothing.
        brand = brand == null ? "" : brand.toLowerCase();
        if (brand.contains("vivo")) return stores.getVivo();
        if (brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus")) return stores.getOppo();
        // honor is tested before huawei, so a brand containing both gets the honor list.
        if (brand.contains("honor")) return stores.getRongyao();
        if (brand.contains("huawei")) return stores.getHuawei();
        if (brand.contains("xiaomi") || brand.contains("redmi")) return stores.getXiaomi();
        return null;
    }
}
