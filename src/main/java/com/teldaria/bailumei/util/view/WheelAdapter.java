package com.teldaria.bailumei.util.view;

/**
 * 
* @说明: wheelview 适配器接口
* 
 */
public interface WheelAdapter {
    
    /**
     * 
    * @说明: 获取wheelview的项目的个数
    * @return
     */
    public int getItemsCount();
    
    /**
     * 
    * @说明: 拿到指定索引的项目字符串
    * @param index   索引
    * @return
     */
    public String getItem(int index);
    
    /**
     * 
    * @说明: 获取项目最大字符长度
    * @return
     */
    public int getMaximumLength();
}
