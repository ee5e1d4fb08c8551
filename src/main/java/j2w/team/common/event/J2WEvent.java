package j2w.team.common.event;

/**
 * EventBus 事件基类
 */
public class J2WEvent {

}
