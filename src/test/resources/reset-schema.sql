-- The tests start from the tables schema.sql makes now: drop whatever an earlier run left in the test database.
SET @tables = (SELECT GROUP_CONCAT('`', table_name, '`') FROM information_schema.tables WHERE table_schema = DATABASE());
SET @statement = IF(@tables IS NULL, 'SELECT 1', CONCAT('DROP TABLE ', @tables));
PREPARE drop_tables FROM @statement;
EXECUTE drop_tables;
DEALLOCATE PREPARE drop_tables;
