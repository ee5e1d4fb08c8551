/*
 * Names the Bundle keys and integer codes the booking screens pass to each other;
 * AppointmentPresenter reads the int stored under BUNDLE_KEY and compares it with these codes to
 * choose a fragment.
 */
package com.teldaria.bailumei.j2w.booking.model;

public class AppointmentConstans {

	public final static String BUNDLE_KEY = "appointmentKey";
	
	// detail 
	public final static int APPOINTMENT_VALUE_PRODUCTDETAIL = 4;
	
	//beautician
	public final static int APPOINTMENT_VALUE_BEAUTICIAN = 12;
	public final static int OPENADDRESSVIEW_FROMBEAUTICIAN = 6;
	public final static int OPENADDRESSVIEW_FROMPRODUCT = 8;
	//orderReBook
	public final static int APPOINTMENT_VALUE_ORDERREBOOK = 8;
	
	// product detail edit
	public static final String PARAM_PROJECT_ITEM = "projectItem";
	/**
	 * The keys from here to PARAM_PROJECT_LNG are read with getString, so coordinates travel as
	 * strings.
	 */
	public static final String PARAM_PROJECT_ADD = "address";
	public static final String PARAM_PROJECT_CONTACT = "name";
	public static final String PARAM_PROJECT_PHONE = "phone";
	public static final String PARAM_PROJECT_LAT = "ulatStr";
	public static final String PARAM_PROJECT_LNG = "ulngStr";
	public static final int DIALOG_REQUEST_CODE = 1;
}
