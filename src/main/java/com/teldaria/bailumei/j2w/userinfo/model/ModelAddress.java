/*
 * Address list response whose data list starts empty rather than null.
 */
package com.teldaria.bailumei.j2w.userinfo.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ModelAddress extends BaseModel {
	public List<BaseAddressModle> data = new ArrayList<>();
}
