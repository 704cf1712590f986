/*
 * Holds a preauthorization number and status, linked back to its Referral.
 */
package gov.va.ccrs.entities.ccra;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PreAuthorization
{
	private String authorizationNumber;
	private String status;
	private Referral referral;
}
