/*
 * Declares building a declaration file from a shipment declaration and storing an uploaded signed
 * file, each returning a string.
 */
package com.melritra.exhibitor.service.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;

import org.springframework.web.multipart.MultipartFile;

public interface ShipmentFileService {

    String generateDeclarationFile(ShipmentDeclare shipmentDeclare) ;

    String uploadDeclarationSign(MultipartFile file);
}
