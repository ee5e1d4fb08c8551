package j2w.team.mvp.model;

/**
 * 服务端返回模型基类
 */
public class J2WBaseModel extends J2WModel {

    /**
     * 状态 0 成功
     */
    public int status;
}
