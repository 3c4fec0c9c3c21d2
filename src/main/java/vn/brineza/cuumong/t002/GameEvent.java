/*
 * Integer codes for stages of player progress, such as server selection, role creation, level and
 * VIP rises, marriage and tutorial completion. The codes run from 1 to 11 with no gaps or
 * duplicates.
 */
package vn.brineza.cuumong.t002;

public class GameEvent {
	
	public static final int TYPE_SELECT_SERVER = 1;//选服
	
	public static final int TYPE_CREATE_ROLE = 2;//创建角色
	
	public static final int TYPE_ENTER_GAME = 3;//进入游戏
	
	public static final int TYPE_LEVEL_UP = 4;//等级提升
	
	public static final int TYPE_EXIT_GAME = 5;//退出游戏
	
	public static final int TYPE_TASK = 6;//任务领取
	
	public static final int TYPE_EXIT_TASK = 7;//任务完成

	public static final int TYPE_VIP_UP = 8;//vip提升
	
	public static final int TYPE_ADD_UNION = 9;//加入帮派
	
	public static final int TYPE_MARRY = 10;//结婚
	
	public static final int TYPE_TUTORIAL_COMPLETED = 11;//新手引导
}
