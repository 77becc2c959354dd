/*
 * A fixed, ordered list of five VIP center menu entries, each built from a name, a tagline and a
 * mipmap icon resource.
 */
package com.bl.twd.network.bean

import com.bl.twd.R

val vipMenuList: List<VipCenterMenu> = listOf(
    VipCenterMenu("小说转漫画", "小说转漫画，轻松制作视频爆款", R.mipmap.icon_vip_menu_a),
    VipCenterMenu("超级混剪", "素材库生成爆款视频", R.mipmap.icon_vip_menu_b),
    VipCenterMenu("剪同款", "AI助力，爆款二创，低查重", R.mipmap.icon_vip_menu_c),
    VipCenterMenu("营销号推文", "多种风格视频等你创作", R.mipmap.icon_vip_menu_d),
    VipCenterMenu("AI绘画", "释放灵感，画你所想", R.mipmap.icon_vip_menu_e),
)
