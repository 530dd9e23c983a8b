/*
 * One pie slice's value and color, filled field by field by MemoryInfoActivity.
 */
package com.welrevan.RAMOptimization;

class PieChartItem
{                
	public int count;                
	public int color;
}
