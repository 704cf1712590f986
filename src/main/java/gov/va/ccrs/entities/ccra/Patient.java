/*
 * Holds a patient's first and last name, linked to its Referral.
 */
package gov.va.ccrs.entities.ccra;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Patient
{
	private String firstName;
	private String lastName;
	private Referral referral;
}
