package j2w.team.mvp.model;

import java.io.Serializable;

/**
 * 数据模型基类
 */
public class J2WModel implements Serializable {

}
