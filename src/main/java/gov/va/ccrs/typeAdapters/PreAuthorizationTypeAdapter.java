/*
 * Fills a PreAuthorization from the AuthorizationNumber and Status keys. ChildTypeAdapter handles
 * the object and the nulls, and the referral link is not set here.
 */
package gov.va.ccrs.typeAdapters;

import com.google.gson.stream.JsonReader;

import gov.va.ccrs.entities.ccra.PreAuthorization;

import java.io.IOException;

public class PreAuthorizationTypeAdapter extends ChildTypeAdapter<PreAuthorization>
{

	@Override
	protected PreAuthorization create()
	{
		return new PreAuthorization();
	}

	@Override
	protected void readValue(PreAuthorization preAuth, String name, JsonReader reader) throws IOException
	{
		switch(name)
		{
			case "AuthorizationNumber":
				preAuth.setAuthorizationNumber(reader.nextString());
				break;
			case "Status":
				preAuth.setStatus(reader.nextString());
				break;
			default:
				// Unknown keys are skipped whole, nested values included.
				reader.skipValue();
				break;
		}
	}
}
