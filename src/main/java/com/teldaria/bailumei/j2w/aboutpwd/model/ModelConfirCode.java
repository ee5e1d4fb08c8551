/*
 * Response model whose data payload is a list of strings.
 */
package com.teldaria.bailumei.j2w.aboutpwd.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.List;

public class ModelConfirCode extends BaseModel {

    public List<String> data;

}
