/*
 * Holds a co-payment code and description, linked back to its Referral.
 */
package gov.va.ccrs.entities.ccra;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CoPaymentStatus
{
	private String code;
	private String description;
	private Referral referral;
}
