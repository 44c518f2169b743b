/*
 * Order request built from a base request plus name/value characteristics. Each addServices call
 * appends one entry in call order, and duplicates are kept.
 */
package com.meldalio.oneapp.banner.data.entity;

import java.util.ArrayList;
import java.util.List;

public class MagentaCreateOrderRequest extends BaseMagentaRequest {


    List<EligibileServices> characteristics = new ArrayList<>();

    public MagentaCreateOrderRequest(BaseMagentaRequest request) {
        super(request);
    }

    public void addServices(String name, String value) {
        characteristics.add(new EligibileServices(name, value));
    }

    class EligibileServices {

        private String name;
        private String value;

        public EligibileServices(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

}
