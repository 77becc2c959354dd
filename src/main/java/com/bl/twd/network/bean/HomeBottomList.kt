/*
 * Groups home example beans into named categories by their belong_type code, keeping categories
 * and items in first-seen order.
 */
package com.bl.twd.network.bean

// 公共分类处理方法
fun categorizeList(list: List<HomeExampleBean>): Map<String, List<HomeExampleBean>> {
    // LinkedHashMap keeps first-seen key order; e.g. types 3, 1, 3 give 表情包 (two items) then 图文.
    val map = LinkedHashMap<String, MutableList<HomeExampleBean>>()
    list.forEach { item ->
        val categoryKey = getCategoryName(item.belong_type)
        if (!map.containsKey(categoryKey)) {
            map[categoryKey] = ArrayList()
        }
        map[categoryKey]?.add(item)
    }
    return map
}

/**
 * Any code outside "1" to "7" maps to 其他.
 */
private fun getCategoryName(belongType: String): String {
    return when (belongType) {
        "1" -> "图文"
        "2" -> "小说"
        "3" -> "表情包"
        "4" -> "聊天"
        "5" -> "滚动"
        "6" -> "混剪"
        "7" -> "营销"
        else -> "其他"
    }

}
