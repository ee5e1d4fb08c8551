package com.teldaria.bailumei.core.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.List;

/**
 * A page of a beautician's reviews (as beautician/model/ModelEvaluation).
 */
public class EvaluationList extends BaseModel {

	private List<EvaluationInfo> data;

	public List<EvaluationInfo> getData() {
		return data;
	}
}
