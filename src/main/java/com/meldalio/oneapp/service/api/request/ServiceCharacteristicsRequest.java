/*
 * Request body that carries a list of name and value pairs for service characteristics.
 */
package com.meldalio.oneapp.service.api.request;

import java.util.List;

public class ServiceCharacteristicsRequest {
    private List<Characteristics> serviceCharacteristics;

    public ServiceCharacteristicsRequest(List<Characteristics> serviceCharacteristics) {
        this.serviceCharacteristics = serviceCharacteristics;
    }

    /**
     * A non-static inner class, so each Characteristics needs an enclosing request, as in
     * request.new Characteristics(name, value).
     */
    public class Characteristics {
        private String name;
        private String value;

        public Characteristics(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
