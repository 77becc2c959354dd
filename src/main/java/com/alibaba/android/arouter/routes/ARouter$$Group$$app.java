/*
 * Adds two activity routes of the "app" group to the caller's map, with each path key pointing to
 * metadata that names the activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bl.twd.aiui.activity.mine.VipCenterActivity2;
import com.bl.twd.aiui.extract.ExtractCopyActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case while the stored path is lowercased; a put with an existing
    // key replaces that entry.
    atlas.put("/app/ExtractCopyActivity", RouteMeta.build(RouteType.ACTIVITY, ExtractCopyActivity.class, "/app/extractcopyactivity", "app", null, -1, -2147483648));
    atlas.put("/app/VipCenterActivity2", RouteMeta.build(RouteType.ACTIVITY, VipCenterActivity2.class, "/app/vipcenteractivity2", "app", null, -1, -2147483648));
  }
}
