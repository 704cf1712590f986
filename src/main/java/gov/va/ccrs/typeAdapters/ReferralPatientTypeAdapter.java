/*
 * Fills a Patient from the FirstName and LastName keys. ChildTypeAdapter handles the object and
 * the nulls, and the referral link is not set here.
 */
package gov.va.ccrs.typeAdapters;

import com.google.gson.stream.JsonReader;

import gov.va.ccrs.entities.ccra.Patient;

import java.io.IOException;

public class ReferralPatientTypeAdapter extends ChildTypeAdapter<Patient>
{

	@Override
	protected Patient create()
	{
		return new Patient();
	}

	@Override
	protected void readValue(Patient patient, String name, JsonReader reader) throws IOException
	{
		switch(name)
		{
			case "FirstName":
				patient.setFirstName(reader.nextString());
				break;
			case "LastName":
				patient.setLastName(reader.nextString());
				break;
			default:
				// Extra keys such as Age are dropped.
				reader.skipValue();
				break;
		}
	}
}
