/*
 * Wraps a single work sheet entry from the work sheet model as an event payload.
 */
package com.teldaria.bailumei.j2w.common.event;

import com.teldaria.bailumei.j2w.worksheet.model.ModelWorkSheet;

import j2w.team.common.event.J2WEvent;

public class TimeEvent extends J2WEvent {
	public static class TimeSheet{
		public ModelWorkSheet.DataEntity.WorkSheet workSheet;
	}
}
